/*
 * Listener given to the feedback dialog builder in MainActivity; its callback receives the
 * feedback text and does nothing with it.
 */
package ar.privarix.tindrchat2019;

class FeedbackDialogListener implements b.a.a.i.a_2.a_3 {
    final MainActivity mainActivity;

    FeedbackDialogListener(MainActivity owner) {
        mainActivity = owner;
    }

    @Override
    public void a(String feedback) {
    }
}
