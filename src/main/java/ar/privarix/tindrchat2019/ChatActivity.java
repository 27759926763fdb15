/*
 * Shows the stored chat messages in a vertical RecyclerView. onCreate prepares the database under
 * the app's files directory, loads the messages from it and hands them to a ChatAdapter.
 */
package ar.privarix.tindrchat2019;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ar.privarix.tindrchat2019.b.ChatAdapter;
import ar.privarix.tindrchat2019.b.ChatMessage;
import ar.privarix.tindrchat2019.a.DatabaseHelper;

import java.io.IOException;
import java.util.List;

public class ChatActivity extends android.support.v7.app.m {

    private RecyclerView recyclerView;
    private List<ChatMessage> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        final DatabaseHelper db = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        try {
            // prepareDatabase has to succeed before loadMessages; an IOException is turned into an
            // Error, which is thrown out of onCreate instead of showing an empty list.
            db.prepareDatabase();
        } catch (IOException e) {
            throw new Error("Unable to create Database");
        }
        recyclerView= findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messages = db.loadMessages();
        final ChatAdapter adapter = new ChatAdapter(this.messages, this);
        recyclerView.setAdapter(adapter);
    }
}
