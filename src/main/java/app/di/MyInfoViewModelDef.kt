package app.di

import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel

object MyInfoViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewMyInfoViewModel {

    /**
     * Repositories are resolved into locals first. Their constructor order is region, history,
     * user, which differs from the resolve order.
     */
    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewMyInfoViewModel {
        val regionRepository: NewRegionRepository = scope.a(NewRegionRepository::class, null, null)
        val userRepository: NewUserRepository = scope.a(NewUserRepository::class, null, null)
        val historyRepository: NewHistoryRepository = scope.a(NewHistoryRepository::class, null, null)
        return NewMyInfoViewModel(
            regionRepository,
            historyRepository,
            userRepository,
        )
    }

}
