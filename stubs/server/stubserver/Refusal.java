// Stand-in server: a refusal, answered as {"code":code,"message":message} with HTTP 200.
package stubserver;

public class Refusal extends Exception {
    public static final String EXPIRED = "10018";
    public final String code;

    public Refusal(String code, String message) {
        super(message);
        this.code = code;
    }

    /** 普通拒绝，code "400" */
    public Refusal(String message) {
        this("400", message);
    }
}
