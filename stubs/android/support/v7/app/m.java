// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

public class m extends android.support.v4.app.n {
}
