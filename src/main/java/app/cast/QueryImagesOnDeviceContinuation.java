/*
 * Holds the state of FileOperations.queryImagesOnDevice while it is suspended: the list being
 * filled, the value the call resumes with, and the label that tells the method where to continue.
 * invokeSuspend records the resumed value and re-enters queryImagesOnDevice with null arguments
 * and this object, so the method reads its state from here.
 */
package app.cast;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import utils.FileOperations;

@DebugMetadata(c = "com.ixsavo.control.smart.toshibatv.utils.FileOperations", f = "FileOperations.kt", l = 82, m = "queryImagesOnDevice")
public final class QueryImagesOnDeviceContinuation extends ContinuationImpl {
    public ArrayList result;
    public Object resultValue;
    public int label;
    public final FileOperations operations;

    public QueryImagesOnDeviceContinuation(FileOperations fileOperations, Continuation<? super QueryImagesOnDeviceContinuation> continuation) {
        super((Continuation) continuation);
        this.operations = fileOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Marks the call as a resumption.
        this.label |= 0x80000000;
        return this.operations.queryImagesOnDevice(null, null, this);
    }
}
