/*
 * Koin definition that constructs a new GalleryViewModel with no dependencies, ignoring scope and
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel

object GalleryViewModelDef : (Scope, ParametersHolder) -> GalleryViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): GalleryViewModel = GalleryViewModel()

}
