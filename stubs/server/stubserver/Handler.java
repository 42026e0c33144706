// Stand-in server (not the app's real server): one call's handler; returns the BaseBean data, or a Reply, or throws a Refusal.
package stubserver;

public interface Handler {
    Object handle(Request r) throws Refusal;

    /** 带提示文字的成功回答：{"code":"200","message":message,"data":data} */
    final class Reply {
        public final String message;
        public final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }
}
