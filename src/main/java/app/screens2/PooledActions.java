package app.screens2;

import androidx.fragment.app.l_2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public abstract class PooledActions extends Action {



    /**
     * Obtains a pooled action of the given class.
     */
    public static Action obtainAction(Class actionType) {
        Pool pool = Pools.get(actionType);
        // The pool the action was taken from is handed back to that action.
        Action action = (Action) pool.obtain();
        action.setPool(pool);
        return action;
    }

    /**
     * Obtains a pooled instance of this class and passes it to {@code l_2.a}.
     * Never returns normally.
     *
     * @param fillSequence not used
     */
    public static PooledActions fallbackAction(boolean fillSequence) {
        l_2.a(obtainAction(PooledActions.class));
        // If l_2.a returns, throw null raises a NullPointerException, so callers never receive a
        // value.
        throw null;

    }


}
