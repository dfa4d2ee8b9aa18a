package b0

class c_2(val a: Any?) : I_2()
