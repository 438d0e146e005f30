/*
 * Continuation object for FileOperations.queryVideosOnDevice. It stores the resume value, flags
 * label, and re-enters queryVideosOnDevice with itself as the continuation, so that call can pick
 * up its saved state instead of starting fresh. videoList and result are held here across the
 * suspension.
 */
package app.cast;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import utils.FileOperations;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.utils.FileOperations", f = "FileOperations.kt", l = 164, m = "queryVideosOnDevice")
public final class VideoQueryContinuation extends ContinuationImpl {
    public ArrayList videoList;
    public Object result;
    public final FileOperations fileOperations;
    public int label;

    public VideoQueryContinuation(FileOperations fileOperations, Continuation<? super VideoQueryContinuation> continuation) {
        super((Continuation) continuation);
        this.fileOperations = fileOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is kept on this object for queryVideosOnDevice to read when it is
        // re-entered below.
        this.result = obj;
        // sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return this.fileOperations.queryVideosOnDevice(null, null, this);
    }
}
