package app.di

import app.region.loader.FirebaseDbManager
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel

/**
 * Argument order matters: the database manager first, then the user repository.
 */
object SettingViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> SettingViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): SettingViewModel = SettingViewModel(
        scope.a(FirebaseDbManager::class, null, null), scope.a(NewUserRepository::class, null, null),
    )

}
