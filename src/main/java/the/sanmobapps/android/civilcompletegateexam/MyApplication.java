/*
 * Application subclass run at process start. It initializes Firebase, creates the AppExecutors,
 * and stores the application context plus one private SharedPreferences file and its single shared
 * Editor in static fields, then initializes the Facebook SDK. Activities write through the static
 * editor, so it can be used only after onCreate. Databases come from two routes: getDatabase goes
 * through AppDatabase.getInstance with the executors, while getAppDatabase builds a Room database
 * lazily on its own.
 */
package the.sanmobapps.android.civilcompletegateexam;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.room.Room;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import the.sanmobapps.android.civilcompletegateexam.DataBase.AppDatabase;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Repository.AppRepository;

public class MyApplication extends Application {

    private AppExecutors mAppExecutors;
    private static Context context;

    //In-app storage
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {

        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
        mAppExecutors = new AppExecutors();

        context = getApplicationContext();
        //In-app storage
        sharedPreferences = context.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        FacebookSdk.sdkInitialize(context);

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files are loadable before onCreate
        // and any class it touches.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return context ;
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this,mAppExecutors);
    }
    public AppRepository getRepository() {
        return AppRepository.getInstance(getDatabase());
    }

    public static AppDatabase db;
    public static AppDatabase getAppDatabase(){
        // Built on the first call and reused afterwards. It needs onCreate to have set the static
        // context first, since the builder takes getAppContext.
        if (db == null)
        {
            db = Room.databaseBuilder(MyApplication.getAppContext(), AppDatabase.class, ConstDeclaration.DATABASE_NAME)
                    .build();
        }
        return db;
    }
}
