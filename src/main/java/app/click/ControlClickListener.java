/*
 * Dispatches a click to one of five branches chosen by actionId: opening the system screen-cast
 * settings, stepping the video cast queue back by one, rotating and casting the current image,
 * sending two remote keys, or opening the language screen. target is an untyped Object that each
 * branch casts to its expected class. The video branch shares state with its activity through
 * currentIndex, binding and thumbnailAdapter, and with the static
 * CastControlVideoActivity.mediaQueue. It updates them in a fixed order: selection, cast, index,
 * thumbnail, then scroll.
 */
package app.click;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.browse.CastImageAdapter;
import app.cast.CastManager;
import of.PlayerListBinding;
import model.MediaItem;
import app.socket.WebSocketManager;
import app.device.TvKind;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import cast.image.RotateAndCastImage;
import cast.remote.SettingsFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;
import com.ixsavo.control.smart.toshibatv.activities.ScreenMirrorActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlVideoActivity;
import com.ixsavo.control.smart.toshibatv.activities.castcontrol.CastControlsImageActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ControlClickListener implements View.OnClickListener
{
    /**
     * 0 to 3 pick a specific branch; every other value, not only 4, takes the default branch and
     * casts target to SettingsFragment.
     */
    public final int actionId;
    /**
     * Typed Object because the branches need unrelated types: activities, a WebSocketManager and a
     * fragment.
     */
    public final Object target;

    public @Override final void onClick( View v )
    {
        int actionId = this.actionId;

        switch(actionId)
        {
            case 0:
            {
                ScreenMirrorActivity activity = (ScreenMirrorActivity) this.target;
                
                // Tries the wireless display screen, then the Samsung picker, then the cast settings.
                try
                {
                    try
                    {
                        // Only an ActivityNotFoundException from this first start leads to the
                        // fallbacks. Any other exception skips them and reaches the outer catch,
                        // which shows the same toast.
                        activity.startActivity( new Intent("android.settings.WIFI_DISPLAY_SETTINGS") );
                    }

                    catch( ActivityNotFoundException e )
                    {
                        e.printStackTrace();

                        // Where nothing answers the Samsung picker's action, the start fails and
                        // lands in the catch, which moves on to the cast settings.
                        try
                        {
                            activity.startActivity( new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG") );
                        }
                        
                        catch( Exception e2 )
                        {
                            try
                            {
                                activity.startActivity( new Intent("android.settings.CAST_SETTINGS") );
                            }

                            catch (Exception e3)
                            {
                                // Shown only after all three intents have failed to start.
                                Toast.makeText( activity.getApplicationContext(), activity.getString( R.string.device_not_support ), Toast.LENGTH_LONG ).show();
                            }
                        }
                    }
                }
                
                catch (Exception e4)
                {
                    Toast.makeText( activity.getApplicationContext(), activity.getString( R.string.device_not_support ), Toast.LENGTH_LONG ).show();
                    return;
                }

                return;
            }
            case 1:
            {
                CastControlVideoActivity activity = (CastControlVideoActivity) this.target;
                
                // i keeps the index as it was at click time. The two paths below differ only in
                // the target index: size() - 1 when i is 0, otherwise i - 1. With five queued
                // items, i = 0 moves to 4 and i = 3 moves to 2.
                int i = activity.currentIndex;
                
                // At the first item, wrap around to the last one.
                if( i == 0 )
                {
                    CastImageAdapter imageAdapter = activity.thumbnailAdapter;

                    if( imageAdapter != null )
                    {
                        ArrayList<MediaItem> arrayList3 = CastControlVideoActivity.mediaQueue;
                        // A null queue gives position 0 and an empty one gives -1. The adapter
                        // selection changes even when the next check returns early.
                        imageAdapter.setSelectedPosition( arrayList3 != null ? arrayList3.size() - 1 : 0 );
                    }

                    if( CastControlVideoActivity.mediaQueue == null )
                    {
                        // With no queue, only the adapter selection has changed; currentIndex, the
                        // thumbnail and the cast stay as they were.
                        return;
                    }
                    
                    if( TvKind.isRoku( CastManager.getInstance().device ) )
                    {
                        CastManager instance = CastManager.getInstance();
                        ArrayList<MediaItem> arrayList4 = CastControlVideoActivity.mediaQueue;
                        Intrinsics.checkNotNull(arrayList4);
                        ArrayList<MediaItem> arrayList5 = CastControlVideoActivity.mediaQueue;
                        Intrinsics.checkNotNull(arrayList5);
                        // Requires a non-empty queue: with zero items, size() - 1 is -1 and get
                        // throws IndexOutOfBoundsException.
                        instance.castVideo( activity, arrayList4.get( arrayList5.size() - 1 ) );
                    }

                    else
                    {
                        // Posted to the main looper with a 500 ms delay. Clicks arrive on the main
                        // thread, so the runnable cannot run before this method has updated
                        // currentIndex, the thumbnail and the scroll.
                        new Handler(Looper.getMainLooper()).postDelayed( new PostActionRunnable( activity, 1 ), 500L) ;
                    }

                    ArrayList<MediaItem> arrayList6 = CastControlVideoActivity.mediaQueue;
                    // currentIndex is set before the thumbnail and scroll below, because both
                    // read it.
                    activity.currentIndex = arrayList6 != null ? arrayList6.size() - 1 : 0;
                    PlayerListBinding binding = activity.binding;
                    
                    if( binding == null )
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Glide.with on the view ties the load to that view's lifecycle, and into()
                    // replaces any request already bound to iconEight.
                    RequestManager requestManager = Glide.with( binding.iconEight );
                    ArrayList<MediaItem> arrayList7 = CastControlVideoActivity.mediaQueue;
                    Intrinsics.checkNotNull( arrayList7 );
                    RequestBuilder<Drawable> requestBuilder = requestManager.load( arrayList7.get( activity.currentIndex ).uri );
                    
                    PlayerListBinding binding2 = activity.binding;
                    
                    if( binding2 == null )
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    
                    requestBuilder.into( binding2.iconEight );
                    PlayerListBinding binding3 = activity.binding;
                    
                    if( binding3 == null )
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    
                    // Scrolls so the newly current item is visible; its selection was already set
                    // on the adapter before the cast.
                    binding3.itemList.scrollToPosition(activity.currentIndex);
                    return;
                }
                
                CastImageAdapter imageAdapter2 = activity.thumbnailAdapter;

                if( imageAdapter2 != null )
                {
                    // Reached only when i is not 0; for i = 3 the highlighted thumbnail moves to
                    // 2.
                    imageAdapter2.setSelectedPosition(i - 1);
                }

                if( CastControlVideoActivity.mediaQueue == null )
                {
                    return;
                }

                if( TvKind.isRoku( CastManager.getInstance().device ) )
                {
                    CastManager instance2 = CastManager.getInstance();
                    ArrayList<MediaItem> arrayList8 = CastControlVideoActivity.mediaQueue;
                    Intrinsics.checkNotNull(arrayList8);
                    // This reads currentIndex - 1 because the decrement comes only after the
                    // cast. Here and after the decrement, both refer to the same item.
                    instance2.castVideo( activity, arrayList8.get( activity.currentIndex - 1 ) );
                }

                else
                {
                    new Handler( Looper.getMainLooper() ).postDelayed( new PostActionRunnable( activity, 1 ), 500L );
                }

                // Decremented after the cast. The thumbnail load and scroll below read the new
                // value, so with i = 3 both use item 2, the same item just cast.
                activity.currentIndex--;
                PlayerListBinding binding4 = activity.binding;

                if( binding4 == null )
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RequestManager requestManager2 = Glide.with( binding4.iconEight );
                ArrayList<MediaItem> arrayList9 = CastControlVideoActivity.mediaQueue;
                Intrinsics.checkNotNull(arrayList9);
                
                RequestBuilder<Drawable> requestBuilder2 = requestManager2.load( arrayList9.get( activity.currentIndex ).uri );
                
                PlayerListBinding binding5 = activity.binding;
                
                if( binding5 == null )
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                
                requestBuilder2.into( binding5.iconEight );
                PlayerListBinding binding6 = activity.binding;
                
                if( binding6 == null )
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                
                binding6.itemList.scrollToPosition( activity.currentIndex );
                return;
            }
            case 2:
            {
                CastControlsImageActivity imageActivity = (CastControlsImageActivity) this.target;

                // Nothing happens, not even the dialog, unless the static queue exists and the
                // activity has a current image URI.
                if( CastControlsImageActivity.mediaQueue != null )
                {
                    if( imageActivity.currentUri != null )
                    {
                        ( imageActivity.progressDialog = new ProgressDialog( imageActivity, R.style.Progress ) ).setProgressStyle(0);

                        // The new dialog (ProgressDialog style 0, the spinner, with the Progress
                        // theme) is now in imageActivity.progressDialog, replacing any earlier
                        // one. Each step below re-reads that field and acts on whatever it holds
                        // at that moment.
                        Dialog dialog2 = imageActivity.progressDialog;
                        
                        if( dialog2 != null )
                        {
                            dialog2.setTitle("Processing...");
                        }

                        ProgressDialog progressDialog = imageActivity.progressDialog;
                        
                        if( progressDialog != null )
                        {
                            progressDialog.setIndeterminate(true);
                        }

                        Dialog dialog3 = imageActivity.progressDialog;
                        
                        if( dialog3 != null )
                        {
                            // Not cancelable, so neither back nor a touch outside the dialog
                            // closes it while the work runs.
                            dialog3.setCancelable(false);
                        }

                        Dialog dialog4 = imageActivity.progressDialog;
                        
                        if( dialog4 != null )
                        {
                            dialog4.show();
                        }

                        // Launched in a fresh IO-dispatcher scope with default start, so the work
                        // is scheduled at once and onClick returns while the dialog spins. The
                        // scope is not tied to the activity, so finishing the activity does not
                        // cancel the work.
                        kotlinx.coroutines.BuildersKt.launch( CoroutineScopeKt.CoroutineScope( Dispatchers.getIO() ), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RotateAndCastImage( imageActivity, null ) );
                    }
                }
                
                return;
            }
            case 3:
            {
                WebSocketManager tvControlInstance = (WebSocketManager) this.target;
                
                // Exit is sent before the second key; each numeric argument comes from a_2.a.
                tvControlInstance.sendKey( "Exit", androidx.fragment.app.a_2.a( 44 ) );
                tvControlInstance.sendKey( "Netflix", androidx.fragment.app.a_2.a( 12 ) );
                return;
            }
            default:
            {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch relies on the click arriving while the fragment is on screen.
                Context requireContext = fragment.requireContext();
                Intent i2 = new Intent( requireContext, LanguageActivity.class);
                fragment.startActivity( i2 );
                return;
            }
        }
    }

    /**
     * The caller chooses actionId and the runtime class of target together; a mismatch shows up
     * only as a ClassCastException when the view is clicked.
     */
    public ControlClickListener(Object target,int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }
}
