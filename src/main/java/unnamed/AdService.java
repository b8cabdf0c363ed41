package unnamed;

public class AdService {

    public AdComponent createAdComponent(AdParams params) {
        return new RewardAdController(params);
    }

    public boolean isAdDisabled(String placementId) {
        return !AppBootstrap.isInitialized();
    }
}
