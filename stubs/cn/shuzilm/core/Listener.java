// Stand-in for the Shuzilm device-id SDK (not served): the id callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
