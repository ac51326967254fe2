/*
 * A checked exception base that can carry extra key-value data and removes its own constructor
 * frames from the stack trace. Each constructor passes the message to Exception and fills the
 * private map from the Map.Entry or Pair arguments. It then attaches the cause, if one is given,
 * and calls sweepStack. Subclasses read the stored values back through getStashObject.
 */
package com.telrono.advlib.__remote__.utils;

import android.util.Pair;

import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ADBaseException extends Exception{
    /**
     * Holds values keyed by name for subclasses. A later duplicate key overwrites an earlier one.
     */
    private Map<String,Object>mMap = new HashMap<>();

    /**
     * There is no cause to attach here, so sweepStack is called directly.
     */
    public ADBaseException() {
        super();
        sweepStack();
    }

    public ADBaseException(String msg) {
        super(msg);
        exceptionInit(msg,null);
    }

    public ADBaseException(String msg, Throwable cause, Map.Entry<String,Object> ...argv) {
        super(msg);
        // Entries that are null or have a null key or value are dropped, so getStashObject returns
        // null for them, as it does for keys never given.
        for (Map.Entry<String,Object> entry : argv) {
            if(entry!=null) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (key!=null&&value!=null) {
                    mMap.put(key, value);
                }
            }
        }
        exceptionInit(msg,cause);
    }

    public ADBaseException(String msg, Pair<String,Object> ...argv) {
        super(msg);
        for (Pair<String,Object> entry : argv) {
            if(entry!=null&&entry.first!=null&&entry.second!=null) {
                mMap.put(entry.first, entry.second);
            }
        }
        exceptionInit(msg,null);
    }


    public ADBaseException(String msg, Throwable cause) {
        super(msg);
        exceptionInit(msg,cause);
    }

    protected final Object getStashObject(String key){
        return mMap.get(key);
    }

    private void exceptionInit(String msg, Throwable cause){
        // super(msg) leaves the cause unset, so initCause can set it here. A null cause is skipped
        // and getCause() stays null.
        if(cause!=null) {
            initCause(cause);
        }
        sweepStack();
    }


    // Drops the leading stack frames that belong to the exception's own constructors
    private void sweepStack(){
        try {
            StackTraceElement[] stack = getStackTrace();
            // An empty or one-element trace is left as it is.
            if (stack.length > 1) {
                String exceptionClass = stack[0].getClassName();
                int index = 0;
                // Example: frame classes [A, A, B, C] end with index 2 and the trace [B, C]. If
                // every frame shares the class of stack[0], index reaches the length and the trace
                // becomes empty.
                for (int i = 0; i < stack.length; i++) {
                    if (exceptionClass.equals(stack[i].getClassName())) {
                        index = i + 1;
                    } else {
                        break;
                    }
                }
                setStackTrace(Arrays.copyOfRange(stack, index, stack.length));
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(ADBaseException.this,"exp_ADBaseException_sweepStack",e);
        }
    }
}
