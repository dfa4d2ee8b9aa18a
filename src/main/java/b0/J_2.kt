package b0

class J_2 : I_2()
