package command;

import com.jaku.core.JakuParser;
import com.jaku.core.JakuRequest;
import com.jaku.core.JakuRequestData;

/**
 * The app's name for one jaku ECP request (a keypress, a launch or a query), sent by KeypressTask.
 */
public class KeypressCommand extends JakuRequest {

    public KeypressCommand(JakuRequestData requestData, JakuParser<?> parser) {
        super(requestData, parser);
    }
}
