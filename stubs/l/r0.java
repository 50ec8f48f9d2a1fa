// Stands in for transition's package-private WindowIdApi14: a window id made from the view's
// window token, equal to another one when the tokens are the same.
package l;

import android.os.IBinder;

public final class r0 implements t0 {
    public final IBinder token;

    public r0(IBinder token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r0 && ((r0) o).token == token;
    }

    @Override
    public int hashCode() {
        return token == null ? 0 : token.hashCode();
    }
}
