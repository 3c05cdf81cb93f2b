/*
 * Shows modal message dialogs over a BaseActivity and, for some result codes, also logs the user
 * out, starts a download or uploads an error report. Every method first returns (null where it has
 * a return type) when the activity is null or destroyed. It then builds a DialogShow or
 * DialogShowCancle, lets a touch outside close it, sets the text and button actions, and shows it
 * only if it is not already showing and the activity is still alive. Exceptions thrown while
 * building or showing are swallowed, so callers get null. The five-argument dialogShow sends codes
 * 1002 and 1003 to downloads and passes other codes through crash before showing the dialog.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;

public class ToolDialog {



    // 重载  显示内容
    public static DialogShow dialig(Context context, final String msg) {

        // The cast runs outside the try, so a Context that is neither null nor a BaseActivity
        // throws ClassCastException to the caller instead of giving null.
        final BaseActivity activity = (BaseActivity) context;

        if (activity == null || activity.isDestroyed()) {
            return null;
        } else {
            try {
                final DialogShow dialogShow = new DialogShow(activity);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                // A Chinese full stop is appended, so msg "网络错误" is displayed as "网络错误。".
                dialogShow.setTitleText(msg + "。");
                // The destroyed check is repeated right before show, so a dialog is never attached
                // to a destroyed activity.
                if (!dialogShow.isShowing() && !activity.isDestroyed()) {
                    dialogShow.show();
                }
                return dialogShow;
            } catch (Exception e) {


            }
        }


        // Reached only when building or showing the dialog threw.
        return null;
    }
    /**
     * Two-button prompt. The confirm button 立即联系 places a call to a fixed number through
     * ToolString.call, and the cancel button 继续使用 only closes the dialog. There is no try/catch
     * here, so exceptions reach the caller.
     */
    public static void dialogShowPer(final BaseActivity context, final String msg) {

        if (context == null || context.isDestroyed()) {
            return;
        } else {
            final DialogShowCancle dialogShow = new DialogShowCancle(context);
            dialogShow.setCanceledOnTouchOutside(true);
            dialogShow
                    .setTitleText(msg
                            , "立即联系", "继续使用");


            dialogShow.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                }
            });
            dialogShow.setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                    ToolString.getInstance().call(context, "00000000000");
                }
            }).show();
        }


    }

    public static DialogShow dialogShow(final BaseActivity activity, final String msg) {

        if (activity == null || activity.isDestroyed()) {
            return null;
        } else {
            try {
                final DialogShow dialogShow = new DialogShow(activity);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText(msg + "。");
                // The cancel button only dismisses the dialog and has no other action.
                dialogShow.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow dialog) {
                        dialog.dismiss();
                    }
                });

                if (!dialogShow.isShowing() && !activity.isDestroyed()) {

                    dialogShow.show();
                }
                return dialogShow;
            } catch (Exception e) {


            }
        }


        return null;
    }

    /**
     * On confirm, the dialog closes and the system app-details settings screen for this package
     * opens. Cancel only closes the dialog.
     */
    public static void dialogShowSet(final BaseActivity context, final String msg) {

        if (context == null || context.isDestroyed()) {
            return;
        } else {
            try {
                final DialogShowCancle dialogShow = new DialogShowCancle(context);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText(msg).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The data must be a package: URI built from this app's package name, or
                        // the settings screen does not know which app to show.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
                if (!dialogShow.isShowing() && !context.isDestroyed()) {

                    dialogShow.show();
                }
            } catch (Exception e) {

            }
        }


    }

    /**
     * Shows msg followed by the code in parentheses, e.g. msg "登录失效" and code 1010 give
     * "登录失效(1010)". Nothing is returned.
     */
    public static void dialogShow(final BaseActivity activity, final int code, final String msg) {

        if (activity == null || activity.isDestroyed()) {
            return;
        } else {
            try {
                final DialogShow dialogShow = new DialogShow(activity);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText(msg + "(" + code + ")").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow dialog) {
                        dialog.dismiss();
                        // For codes 1000, 1010, 1011, 130 and 1107, closing the dialog also writes
                        // "0" under the key <stored user name>flag and exits through SystemManager
                        // from the top activity. Any other code only dismisses.
                        if (code == 1000 || code == 1010 || code == 1011 || code == 130|| code == 1107) {

                            ToolFile.putString(ToolFile.getString("sp_user_name") + "flag", "0");
                            SystemManager.getInstance().exit(MyApplication.getInstance().activityTop(), 0);
                        }
                    }
                });


                if (!dialogShow.isShowing() && !activity.isDestroyed()) {

                    dialogShow.show();
                }

            } catch (Exception e) {


            }
        }


    }

    /**
     * Uploads an error report through ToolLog unless code is 1000 or 141. The message gets the
     * current date-time, the stored user name and the value stored under <user name>cname appended
     * to it. The code is passed as text in the second argument.
     */
    public static void crash(Context context, int code, String msg, int stack) {

        //这些错误码不上传
        if (code == 1000 || code == 141) {

        } else {
            String username = ToolFile.getString("sp_user_name");
            ToolLog.getInstance().exceptionLog(msg + ToolDateTime.getInstance().getdateTime() + " 登录人" + username + "公司:" + ToolFile.getString(username + "cname"), code + "");
        }
    }

    public static DialogShow dialogShowRed(final BaseActivity activity, int code, final String msg, final String reg, final String mag2, final int defaultview) {

        if (activity == null || activity.isDestroyed()) {
            return null;
        } else {
            try {
                final DialogShow dialogShow = new DialogShow(activity);
                //设置是否点击外部不消失
                dialogShow.setCanceledOnTouchOutside(true);
                // reg is shown in red on its own line above msg and the code, e.g. reg "A", msg
                // "B", code 5 give a red "A" and then "B(5)".
                dialogShow.setTitleText(Html.fromHtml("<font color=#ff0000 > " + reg + "</font> <br/> " + msg + "(" + code + ")")).setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow dialog) {
                        dialog.dismiss();
                    }
                });


                if (!dialogShow.isShowing() && !activity.isDestroyed()) {


                    dialogShow.show();
                }
                return dialogShow;
            } catch (Exception e) {


            }
        }


        return null;
    }

    /**
     * Dispatches on code. 1002 starts ToolSql.down and logs it, and 1003 hands msg to
     * activity.Down; in both cases nothing is shown and null is returned. Other codes are logged
     * through crash with tag as the message, then shown like the three-argument dialogShow,
     * including the logout on the same five codes.
     */
    public static DialogShow dialogShow(final BaseActivity activity, int code, final String msg, final String tag, final int v) {

        if (activity == null || activity.isDestroyed()) {
            return null;
        } else {
            //下载整库
            if (code == 1002) {
                ToolSql.getInstance().down(0, activity, null);
                // Logged under code 1002, which crash does not filter out.
                crash(activity, code, "下载整库", 129030);
            } else if (code == 1003) {

                activity.Down(activity, msg, 1);
            } else {

                // Logging happens before the dialog is built, so the report is sent even if
                // showing the dialog fails later.
                crash(activity, code, tag, v);

                try {
                    final DialogShow dialogShow = new DialogShow(activity);
                    //设置是否点击外部不消失
                    dialogShow.setCanceledOnTouchOutside(true);
                    dialogShow.setTitleText(msg + "(" + code + ")").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow dialog) {
                            dialog.dismiss();
                            if (code == 1000 || code == 1010 || code == 1011 || code == 130||code == 1107) {
                                ToolFile.putString(ToolFile.getString("sp_user_name") + "flag", "0");
                                SystemManager.getInstance().exit(MyApplication.getInstance().activityTop(), 0);

                            }
                        }
                    });


                    if (!dialogShow.isShowing() && !activity.isDestroyed()) {

                        dialogShow.show();
                    }

                    return dialogShow;
                } catch (Exception e) {


                }
            }

        }


        return null;
    }
}
