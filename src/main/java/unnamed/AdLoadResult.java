/*
 * Holds one platform's name, id and app key, plus the controller class and the loader-factory
 * class to use for it.
 */
package unnamed;

public class AdLoadResult {
    public String name;
    public Class<? extends BaseAdController> adapterClass;
    public Class<? extends AdLoaderFactory> loaderClass;
    public int platformId;
    public String appKey;
}
