package unnamed;

public interface EvictionPolicy {
}
