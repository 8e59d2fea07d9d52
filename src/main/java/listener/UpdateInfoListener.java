package listener;

import update.UpdateHelper;

// Update info on resume: an update the app started and that is still under way is resumed.
public final class UpdateInfoListener implements n4.f_2 {
    public final UpdateHelper updateHelper;

    public UpdateInfoListener(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public void i(Object obj) {
        o4.a_2 updateInfo = (o4.a_2) obj;
        // Any other availability value leaves the update alone.
        if (updateInfo.a == 3) {
            updateHelper.startUpdate(updateInfo);
        }
    }
}
