package ar.privarix.tindrchat2019;

class FeedbackDialogListener implements b.a.a.i.a_2.a_3 {
    final MainActivity mainActivity;

    FeedbackDialogListener(MainActivity onwer) {
        mainActivity = onwer;
    }

    @Override
    public void a(String rating) {
    }
}
