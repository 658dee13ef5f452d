package com.selmerex.koreamapv2.renew.vo

import f.k.b.d.a.s.i_2

/**
 * Wraps an i_2 so it can sit among other IListable items.
 */
data class ListAD(
    val ad: i_2
) : IListable
