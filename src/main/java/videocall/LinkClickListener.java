/*
 * Click handler that joins the video call held in link, passing the model's id to the owner's
 * joinCall on each click.
 */
package videocall;

import android.view.View;
import app.model2.VideoCallModel;

public final class LinkClickListener implements View.OnClickListener {

    public final VideoCallModel link;
    public final CallJoiner owner;

    public LinkClickListener(CallJoiner owner, VideoCallModel link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        String token = this.link.id;
        this.owner.joinCall(token);
    }
}
