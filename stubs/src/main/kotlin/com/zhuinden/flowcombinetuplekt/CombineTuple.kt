/* Stand-in for flow-combinetuple-kt (served by no registry here): combine of several flows into one tuple of their latest values. */
package com.zhuinden.flowcombinetuplekt

import com.zhuinden.tupleskt.Tuple4
import com.zhuinden.tupleskt.Tuple7
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <A, B> combineTuple(a: Flow<A>, b: Flow<B>): Flow<Pair<A, B>> = combine(a, b) { x, y -> Pair(x, y) }

fun <A, B, C> combineTuple(a: Flow<A>, b: Flow<B>, c: Flow<C>): Flow<Triple<A, B, C>> =
    combine(a, b, c) { x, y, z -> Triple(x, y, z) }

fun <A, B, C, D> combineTuple(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Tuple4<A, B, C, D>> =
    combine(a, b, c, d) { w, x, y, z -> Tuple4(w, x, y, z) }

fun <A, B, C, D, E, F, G> combineTuple(
    a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>, e: Flow<E>, f: Flow<F>, g: Flow<G>,
): Flow<Tuple7<A, B, C, D, E, F, G>> =
    combine(combineTuple(a, b, c, d), combineTuple(e, f, g)) { (p, q, r, s), (t, u, v) -> Tuple7(p, q, r, s, t, u, v) }
