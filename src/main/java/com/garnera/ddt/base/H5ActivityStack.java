/*
 * Process-wide LIFO stack of completion listeners with logged push and pop. clearAll empties it by
 * popping each entry in turn and calling its onFinish. The stack is static, so every instance
 * returned by getInstance works on the same entries.
 */
package com.garnera.ddt.base;

import com.garnera.ddt.callback.OnCompleteListener;
import com.garnera.ddt.util.DebugLog;

import java.util.Stack;

public class H5ActivityStack{

    private final String tag = "H5ActivityStack";
    /**
     * Static and reset by the constructor, so creating a new instance discards whatever listeners
     * are still queued.
     */
    private static Stack<OnCompleteListener> stack;
    private static volatile H5ActivityStack instance;

    private H5ActivityStack() {
        stack = new Stack<>();
    }

    public static synchronized H5ActivityStack getInstance(){
        // A new instance, and with it an empty stack, is also created when the stack is null, not
        // only on the first call.
        if (instance == null || stack == null){
            instance = new H5ActivityStack();
        }
        return instance;
    }


    public void push(OnCompleteListener activity) {
        stack.push(activity);
        DebugLog.warn(tag, "H5ActivityStack-add: " + stack.peek().getClass().getSimpleName());
        DebugLog.warn(tag, "H5ActivityStack-Length: " + stack.size());
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public OnCompleteListener pop(){
        if(!stack.isEmpty()) {
            DebugLog.warn(tag, "H5ActivityStack-remove: " + stack.peek().getClass().getSimpleName());
            return stack.pop();
        }
        return null;
    }

    /**
     * Unlike pop, this throws EmptyStackException when the stack is empty.
     */
    public OnCompleteListener peek(){
        return stack.peek();
    }

    public int size(){
        return stack.size();
    }

    /**
     * The newest listener finishes first; each one is removed before its onFinish runs.
     */
    public void clearAll(){
        for (;!stack.isEmpty();) {
            DebugLog.warn(tag, "--------refreshAllStatus---------");
            stack.pop().onFinish();
        }
    }

}
