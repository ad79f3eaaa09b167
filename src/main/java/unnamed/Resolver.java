package unnamed;

public interface Resolver {
    M30 resolve(IG0 input);
}
