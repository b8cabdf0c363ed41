package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Observable that also keeps its own list of the observers added to it.
 * 同时维护已添加观察者列表的可观察类。
 */
public class ObserverRegistry extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    /**
     * Adds an observer and records it in the list if not already present.
     * 添加观察者，如果列表中尚未存在则记录下来。
     *
     * @param observer Observer to add.
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058454L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!observers.contains(observer)) {
            observers.add(observer);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes all observers.
     * 移除所有观察者。
     */
    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current list of observers.
     * 返回当前观察者列表。
     *
     * @return List of observers.
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();
        List<Observer> obs = observers;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obs;
    }

    /**
     * Marks this object as changed and notifies all observers with data.
     * 标记为已变化并通知所有观察者数据。
     *
     * @param data Data payload to notify observers.
     */
    @Override
    public void notifyObservers(Object data) {
        long startTime = System.currentTimeMillis();
        setChanged();
        super.notifyObservers(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
