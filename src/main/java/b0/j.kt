package b0

class j(val a: Throwable) : I_2()
