package b0

class k_2(val a: Throwable) : I_2()
