package backend;

/** Backend stand-in: answers one normalized path of the app's server (see {@link Backend#route}). */
public interface Handler {
    Reply handle(Req r);
}
