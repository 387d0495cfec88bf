package com.atlassian.mobilekit.appchrome

/**
 * Component that, once injected with the Set of all Configurer objects, configures the library
 * It's a valid use of the Singleton mechanism because we just want to ensure that the configure
 * method is called on anything that implements it.
 *
 * Configurers also serve as the means for registering external (i.e. non-DI generated) dependencies
 */
interface Configurer {
    /**
     * Configurers arrive as a Set, so no order between them is guaranteed.
     */
    fun configure()
}
