/*
 * Declares the app's dependency graph as two Koin modules that must be loaded together, because
 * the view-model definitions resolve their repositories from dataModule when they are created.
 * Each entry binds a declared type to a definition object in app.di, which Koin calls with the
 * requesting scope and parameters. Resolution is lazy, so the order of entries does not matter. A
 * type missing from either module fails only when it is first requested.
 */
package app.di

import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionRepository
import app.data.callbacks.Repositories
import app.region.loader.FirebaseDbManager
import app.region.viewmodel.RegionViewModel
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import app.data.CloudStore
import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewDashBoardViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMapViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel
import com.selmerex.koreamapv2.viewmodel.FavoriteHistoryViewModel
import com.selmerex.koreamapv2.viewmodel.HistoryDetailViewModel
import com.selmerex.koreamapv2.viewmodel.HistoryListViewModel
import com.selmerex.koreamapv2.viewmodel.HistoryWriteViewModel
import com.selmerex.koreamapv2.viewmodel.LoginViewModel
import com.selmerex.koreamapv2.viewmodel.MainViewModel
import com.selmerex.koreamapv2.viewmodel.MyVisitedRegionViewModel
import com.selmerex.koreamapv2.viewmodel.RegionDetailViewModel
import com.selmerex.koreamapv2.viewmodel.SelectRegionViewModel
import com.selmerex.koreamapv2.viewmodel.ShareViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Koin modules: one for the view models, one for the repositories and data sources.
object AppModules {
    @JvmField
    val viewModelModule = module {
        // The type argument is the binding key; the definition object's name plays no part in
        // lookup.
        viewModel<HistoryWriteViewModel>(definition = HistoryWriteViewModelDef)
        viewModel<HistoryListViewModel>(definition = LegacyHistoryListViewModelDef)
        viewModel<LoginViewModel>(definition = LoginViewModelDef)
        viewModel<MainViewModel>(definition = MainViewModelDefinition)
        viewModel<RegionDetailViewModel>(definition = RegionDetailViewModelDefinition)
        viewModel<SelectRegionViewModel>(definition = SelectRegionViewModelDefinition)
        viewModel<MyVisitedRegionViewModel>(definition = MyVisitedRegionViewModelDefinition)
        viewModel<HistoryDetailViewModel>(definition = HistoryDetailViewModelDefinition)
        viewModel<ShareViewModel>(definition = ShareViewModelDefinition)
        // This entry and the three after it use definitions whose dependencies are all factory
        // bindings, so every new view model receives its own repository objects.
        viewModel<AccountAndAppInfoViewModel>(definition = AccountAndAppInfoViewModelCreator)
        viewModel<FavoriteHistoryViewModel>(definition = FavoriteHistoryViewModelCreator)
        viewModel<NewMapViewModel>(definition = NewMapViewModelCreator)
        viewModel<NewMainViewModel>(definition = NewMainViewModelCreator)
        // NewSelectRegionViewModel has its own key, separate from SelectRegionViewModel above, so
        // the two types resolve independently.
        viewModel<NewSelectRegionViewModel>(definition = SelectRegionViewModelDef)
        viewModel<NewRegionFillColorSelectViewModel>(definition = RegionFillColorSelectViewModelDef)
        viewModel<NewRegionFillColorViewModel>(definition = RegionFillColorViewModelDef)
        viewModel<NewHistoryEditViewModel>(definition = HistoryEditViewModelDef)
        viewModel<NewHistoryListViewModel>(definition = HistoryListViewModelDef)
        viewModel<NewDashBoardViewModel>(definition = DashBoardViewModelDef)
        viewModel<NewMyInfoViewModel>(definition = MyInfoViewModelDef)
        viewModel<NewAllHistoryListViewModel>(definition = AllHistoryListViewModelDef)
        viewModel<NewHistoryDetailViewModel>(definition = HistoryDetailViewModelDef)
        viewModel<GalleryViewModel>(definition = GalleryViewModelDef)
        viewModel<AfterSelectColorViewModel>(definition = AfterSelectColorViewModelDef)
        viewModel<SettingViewModel>(definition = SettingViewModelDef)
    }

    /**
     * The same static exposure as viewModelModule, for Java callers.
     */
    @JvmField
    val dataModule = module {
        // factory bindings build a new object on every get, so no two consumers share these
        // repository instances.
        factory<Repositories>(definition = HistorySyncerDef)
        factory<RegionRepository>(definition = HistoryLoaderDef)
        factory<HistoryRepository>(definition = RegionUseCaseDefinition)
        factory<HelperHolder>(definition = HistoryRepositoryDefinition)
        // single bindings are created once per Koin container on first request and then shared by
        // every consumer that asks for the type.
        single<CloudStore>(definition = LocalDatabaseDefinition)
        single<FirebaseDbManager>(definition = ApiClientDefinition)
        factory<NewUserRepository>(definition = HistoryServiceDefinition)
        factory<NewHistoryRepository>(definition = SearchServiceDefinition)
        factory<NewRegionRepository>(definition = RegionServiceDefinition)
        // One holder of the signed-in uid, which it hands to FirebaseDbManager and CloudStore.
        single { RegionViewModel(get(), get()) }
    }
}
