package app.di

import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionRepository
import app.data.callbacks.Repositories
import app.region.loader.FirebaseDbManager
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
        // Each viewModel entry is tied to its ViewModelStoreOwner, so a screen keeps one instance
        // across configuration changes. Every class needs exactly one entry here, since a second
        // definition for the same type would clash with or override the first.
        viewModel<HistoryWriteViewModel>(definition = LegacyHistoryWriteViewModelDef)
        viewModel<HistoryListViewModel>(definition = LegacyHistoryListViewModelDef)
        viewModel<LoginViewModel>(definition = LegacyLoginViewModelDefinition)
        viewModel<MainViewModel>(definition = LegacyMainViewModelDefinition)
        viewModel<RegionDetailViewModel>(definition = LegacyRegionDetailViewModelDefinition)
        viewModel<SelectRegionViewModel>(definition = LegacySelectRegionViewModelDefinition)
        viewModel<MyVisitedRegionViewModel>(definition = LegacyMyVisitedRegionViewModelDefinition)
        viewModel<HistoryDetailViewModel>(definition = LegacyHistoryDetailViewModelDefinition)
        viewModel<ShareViewModel>(definition = LegacyShareViewModelDefinition)
        viewModel<AccountAndAppInfoViewModel>(definition = AccountAndAppInfoViewModelCreator)
        viewModel<FavoriteHistoryViewModel>(definition = FavoriteHistoryViewModelCreator)
        viewModel<NewMapViewModel>(definition = NewMapViewModelCreator)
        viewModel<NewMainViewModel>(definition = NewMainViewModelCreator)
        viewModel<NewSelectRegionViewModel>(definition = NewSelectRegionViewModelDefinition)
        viewModel<NewRegionFillColorSelectViewModel>(definition = NewRegionFillColorSelectViewModelDefinition)
        viewModel<NewRegionFillColorViewModel>(definition = NewRegionFillColorViewModelDefinition)
        viewModel<NewHistoryEditViewModel>(definition = NewHistoryEditViewModelDefinition)
        viewModel<NewHistoryListViewModel>(definition = NewHistoryListViewModelDefinition)
        viewModel<NewDashBoardViewModel>(definition = NewDashBoardViewModelDefinition)
        viewModel<NewMyInfoViewModel>(definition = NewMyInfoViewModelDefinition)
        viewModel<NewAllHistoryListViewModel>(definition = NewAllHistoryListViewModelDefinition)
        viewModel<NewHistoryDetailViewModel>(definition = NewHistoryDetailViewModelDefinition)
        viewModel<GalleryViewModel>(definition = NewGalleryViewModelDefinition)
        viewModel<AfterSelectColorViewModel>(definition = NewAfterSelectColorViewModelDefinition)
        viewModel<SettingViewModel>(definition = NewSettingViewModelDefinition)
    }

    /**
     * Exposed as a static field for the same reason as viewModelModule.
     */
    @JvmField
    val dataModule = module {
        // factory builds a new instance on every get, so no two view models share these
        // repositories. Each binding is keyed by its type argument, not by the name of its
        // definition object.
        factory<Repositories>(definition = LegacyHistorySyncerDefinition)
        factory<RegionRepository>(definition = LegacyHistoryLoaderDefinition)
        factory<HistoryRepository>(definition = LegacyRegionUseCaseDefinition)
        factory<HelperHolder>(definition = LegacyHistoryRepositoryDefinition)
        // single keeps one CloudStore and one FirebaseDbManager for the lifetime of the Koin
        // container, and every resolver receives that same instance.
        single<CloudStore>(definition = NewLocalDatabaseDefinition)
        single<FirebaseDbManager>(definition = NewApiClientDefinition)
        factory<NewUserRepository>(definition = NewHistoryServiceDefinition)
        factory<NewHistoryRepository>(definition = NewSearchServiceDefinition)
        factory<NewRegionRepository>(definition = NewRegionServiceDefinition)
    }
}
