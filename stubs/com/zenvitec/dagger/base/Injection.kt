// Stand-in for the rewards SDK: the registry of its component providers ("BuzzAdBenefit", ...).
package com.zenvitec.dagger.base

object Injection {
    val providerMap: MutableMap<String, Any> = mutableMapOf()
}
