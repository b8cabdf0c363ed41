/*
 * Process-wide registry that builds and hands out the shared services. Most are created eagerly
 * when the singleton is first reached, wired so that LocalService and StartupService are shared by
 * their users; others are lazy, and several of those are loaded by class name through reflection,
 * so the named class must exist at runtime or the first access throws. Many getters are aliases
 * that return the same instance.
 */
package com.syvetor.basis.componentprovider

class ComponentManager private constructor() {

    /**
     * Created first because LaunchService and AppProvider below take it; Kotlin initializes
     * properties in declaration order.
     */
    private val startupService = StartupService()
    /**
     * One instance shared by AppProvider, AccountProvider and BasisProvider, so all read the same
     * stored preferences.
     */
    private val localService = LocalService()
    private val launchService = LaunchService(startupService)
    private val reportService = ReportService()
    private val uiService = UiService()
    private val hostProvider = HostProvider(uiService)
    private val goldService = GoldService()
    private val infoStreamService = InfoStreamService()
    private val notificationService = NotificationService()
    private val aSyncService = ASyncService()
    private val appProvider = AppProvider(startupService, localService)
    private val appService = AppService()
    private val pageService = PageService()
    private val mgrActivity = MgrActivity()
    private val accountProvider = AccountProvider(localService)
    private val mgrUser = MgrUser(accountProvider)
    private val deviceProvider = DeviceProvider()
    private val basisProvider = BasisProvider(localService)
    private val displayConfig = DisplayConfig()

    fun getLocalService(): LocalService = localService

    fun getLaunchService(): LaunchService = launchService

    fun getReportService(): ReportService = reportService

    fun getUiService(): UiService = uiService

    fun getHostProvider(): HostProvider = hostProvider

    fun getGold(): GoldService = goldService

    fun getInfoStreamService(): InfoStreamService = infoStreamService

    fun getNotificationService(): NotificationService = notificationService

    fun getASyncService(): ASyncService = aSyncService

    fun getProvider(): AppProvider = appProvider

    fun getAppService(): AppService = appService

    fun getPageService(): PageService = pageService

    fun getMgrActivity(): MgrActivity = mgrActivity

    fun getMgrUser(): MgrUser = mgrUser

    fun getAccountProvider(): AccountProvider = accountProvider

    fun getDeviceProvider(): DeviceProvider = deviceProvider

    fun getBasisProvider(): BasisProvider = basisProvider

    fun getConfig(): DisplayConfig = displayConfig

    /**
     * These accessors, and the moduleStatisticsInterface property, all return the one
     * StartupService instance.
     */
    fun getMainService(): StartupService = startupService

    fun getTaskExecutor(): StartupService = startupService

    fun getStartupProvider(): StartupService = startupService

    fun getMainComponent(): StartupService = startupService

    fun getComponent(): StartupService = startupService

    fun getAppProvider(): StartupService = startupService

    fun getUiExecutor(): StartupService = startupService

    val moduleStatisticsInterface: StartupService
        get() = startupService

    val userInfoComponent: UserInfoComponent = UserInfoComponent()


    private val userProvider = UserProvider()

    fun getUserProvider(): UserProvider = userProvider

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still build one manager.
         */
        private val INSTANCE: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE

        /**
         * Kotlin-side property; JvmName avoids a JVM signature clash with getInstance.
         */
        val instance: ComponentManager
            @JvmName("instanceValue") get() = INSTANCE
    }

    private val thirdAdService = ThirdAdService()
    private val configService = ConfigService()
    /**
     * Returned live by getRegistry, so additions made through it are seen by every caller.
     */
    private val sdkRegistry = mutableSetOf<Int>()

    fun getThirdAdService(): ThirdAdService = thirdAdService

    fun getConfigService(): ConfigService = configService

    fun getRegistry(): MutableSet<Int> = sdkRegistry

    /**
     * Adds to whichever set is passed, not necessarily this manager's; a repeated ID is kept once.
     */
    fun registerSdk(registry: MutableSet<Int>, sdkId: Int) {
        registry.add(sdkId)
    }

    private val dramaLoader by lazy { com.hh.pangle.loader.DramaLoader() }

    /**
     * Delegates both fetches to the lazy DramaLoader, so the loader is built on first request;
     * only the IDs and callback are passed on.
     */
    private val dramaProvider = object : com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService.DramaService {
        override fun fetchAllDrama(context: android.content.Context, callback: (List<unnamed.DramaInfo>) -> Unit) =
            dramaLoader.requestAllDrama2(callback)

        override fun fetchDramasByIds(context: android.content.Context, ids: List<Long>, callback: (List<unnamed.DramaInfo>) -> Unit) =
            dramaLoader.requestDramas(ids, callback)
    }

    private val configProvider = ConfigProvider()

    fun getDramaProvider(): com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService.DramaService = dramaProvider

    fun getConfigProvider(): ConfigProvider = configProvider

    private val innerBuyService by lazy { com.syvetor.basis.componentprovider.syh.SyhInnerBuyService() }

    fun getInnerBuyService(): com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService = innerBuyService

    /**
     * Created through the no-argument constructor on first use; a missing class or a type that is
     * not IWebBusinessService fails on that access, and Kotlin's lazy retries on the next call
     * after a throw.
     */
    private val webBusiness: com.syvetor.basis.componentprovider.web.IWebBusinessService by lazy {
        Class.forName("com.syvetor.drama.router.DramaWebBusinessService").getDeclaredConstructor()
            .newInstance() as com.syvetor.basis.componentprovider.web.IWebBusinessService
    }

    fun getWebBusinessService(): com.syvetor.basis.componentprovider.web.IWebBusinessService = webBusiness

    fun getStartupComponent(): StartupService = startupService

    private val newsContentProvider = NewsContentProvider()

    fun getContentProvider(): NewsContentProvider = newsContentProvider

    private val accountServiceImpl by lazy { AccountService(accountProvider) }
    /**
     * Anonymous implementation adding nothing beyond the interface's defaults.
     */
    private val pushService = object : com.syvetor.basis.componentprovider.push.IPushService {}
    /**
     * Built lazily around the eagerly created ThirdAdService.
     */
    private val sdkServiceImpl by lazy { SdkService(thirdAdService) }

    fun getAccountService(): AccountService = accountServiceImpl

    fun getPushService(): com.syvetor.basis.componentprovider.push.IPushService = pushService

    fun getSdkService(): SdkService = sdkServiceImpl

    val ksTubePageApi: unnamed.KsTubePageApi by lazy { unnamed.KsTubePageApi() }

    /**
     * Read on every access rather than cached: always the current LoginManager singleton.
     */
    val authService: unnamed.LoginManager
        get() = unnamed.LoginManager.getInstance()

    private val adServiceImpl: IAdService by lazy {
        Class.forName("unnamed.AdService").getDeclaredConstructor().newInstance() as IAdService
    }
    /**
     * Unlike the others, taken from the class's static getInstance, so this is that class's own
     * singleton.
     */
    private val stateServiceImpl: IStateService by lazy {
        Class.forName("unnamed.AccessController").getMethod("getInstance").invoke(null) as IStateService
    }
    private val tagService = TagService()
    private val rewardProvider = RewardProvider()
    private val settingsProvider = SettingsProvider()

    fun getAdService(): IAdService = adServiceImpl

    fun getAdProvider(): IAdService = adServiceImpl

    /**
     * getAdService, getAdProvider and getService all return the same lazily loaded instance.
     */
    fun getService(): IAdService = adServiceImpl

    fun getStateService(): IStateService = stateServiceImpl

    fun getTagService(): TagService = tagService

    fun getRewardProvider(): RewardProvider = rewardProvider

    fun getSettingsProvider(): SettingsProvider = settingsProvider

    private val thirdGGSdkServiceImpl: com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService by lazy {
        Class.forName("com.hh.pangle.provider.ThirdGGSdkService").getDeclaredConstructor()
            .newInstance() as com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
    }

    fun getThirdGGSdkService(): com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService = thirdGGSdkServiceImpl

    /**
     * Casts the same reflectively loaded instance; it must also implement NewsService or this
     * throws ClassCastException.
     */
    fun getNewsProvider(): com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService.NewsService =
        thirdGGSdkServiceImpl as com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService.NewsService
    private val statusCodes = StatusCodes()

    fun getStatusCodes(): StatusCodes = statusCodes
    /**
     * The provider gets a lambda rather than the instance, so the reflective load and the
     * DramaKSService cast happen only when the provider invokes it.
     */
    private val ksDramaProviderImpl by lazy {
        com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaProvider {
            thirdGGSdkServiceImpl as com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService.DramaKSService
        }
    }

    fun getKsDramaProvider(): com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaProvider = ksDramaProviderImpl
}
