/*
 * Runs DatabaseHelper.loadPersons off the main thread and passes the resulting list to listener on
 * the main thread. listener must be set before execute, because onPostExecute calls it without a
 * null check.
 */
package ar.privarix.tindrchat2019.a;

import android.os.AsyncTask;

import ar.privarix.tindrchat2019.Profile;

import java.util.ArrayList;

public class LoadPersonsTask extends AsyncTask<Void, Void, ArrayList<Profile>>
{
    private DatabaseHelper helper;
    public LoadCallback listener;

    public LoadPersonsTask(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    protected ArrayList<Profile> doInBackground(Void... params) {
        return helper.loadPersons();
    }

    @Override
    protected void onPostExecute(ArrayList<Profile> result) {
        helper.close();
        // Three profiles give onLoaded(list, true); zero profiles give onLoaded(empty list,
        // false).
        if (result != null)
            if (result.size() > 0)
                listener.onLoaded(result, true);
            else
                listener.onLoaded(result, false);
        else
            listener.onLoaded(null, false);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
