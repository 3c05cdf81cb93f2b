/*
 * On boot completion, shows a toast; when InstallUtil reports a pad, it also stores a per-user
 * flag and starts LauncherActivity.
 */
package cn.dradafen.label;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.ToolFile;

public class AutoStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("-----","ceshikiji------"+intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Toast.makeText(context, "开机启动了", Toast.LENGTH_LONG).show();
            String token = ToolFile.getString("sp_user_name");
            if (!token.equals("")) {
                ToolFile.getInt(token + "hb", 0);
            }
            if (InstallUtil.getInstance().isPad(context)) {
                // The key is the stored user name followed by "flag"; it is written even when that
                // name is empty.
                ToolFile.putString(token + "flag", "0");
                // NEW_TASK is required because a receiver's context is not an Activity.
                context.startActivity(new Intent(context, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        }
    }
}
