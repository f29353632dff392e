/*
 * Private inline helpers apply bitwise and, or, xor and inversion to Byte and Short values. Each
 * widens its operands to Int, applies the Int operator, and narrows the result back with toByte or
 * toShort.
 */
package app.annotations

@kotlin.SinceKotlin(version = "1.1")
private inline fun Byte.andByte(other: Byte): Byte { return (this.toInt() and other.toInt()).toByte() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Short.andShort(other: Short): Short { return (this.toInt() and other.toInt()).toShort() }

/**
 * Widening sign-extends the value, so inverting Byte 15 gives Int -16. Then toByte keeps the low
 * eight bits, which yields -16, bit pattern 0xF0.
 */
@kotlin.SinceKotlin(version = "1.1")
private inline fun Byte.invByte(): Byte { return this.toInt().inv().toByte() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Short.invShort(): Short { return this.toInt().inv().toShort() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Byte.orByte(other: Byte): Byte { return (this.toInt() or other.toInt()).toByte() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Short.orShort(other: Short): Short { return (this.toInt() or other.toInt()).toShort() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Byte.xorByte(other: Byte): Byte { return (this.toInt() xor other.toInt()).toByte() }

@kotlin.SinceKotlin(version = "1.1")
private inline fun Short.xorShort(other: Short): Short { return (this.toInt() xor other.toInt()).toShort() }
