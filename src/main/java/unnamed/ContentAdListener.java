package unnamed;

public interface ContentAdListener {
}
