/*
 * Wraps the value of a successful Result, whose error type is Nothing.
 */
package dev.forkhandles.result4k

data class Success<T>(val value: T) : Result<T, Nothing>()
