package app.di

import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel

/**
 * The view model takes no dependencies, and scope and params are ignored.
 */
object GalleryViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> GalleryViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): GalleryViewModel = GalleryViewModel()

}
