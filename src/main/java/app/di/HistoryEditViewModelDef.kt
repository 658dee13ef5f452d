package app.di

import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel

/**
 * Supplies only the history repository, with null for both other arguments.
 */
object HistoryEditViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewHistoryEditViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewHistoryEditViewModel = NewHistoryEditViewModel(
        scope.a(NewHistoryRepository::class, null, null)
    )

}
