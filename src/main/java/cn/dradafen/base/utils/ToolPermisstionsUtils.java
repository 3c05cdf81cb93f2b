/*
 * Checks whether the current user's role list contains a permission name, ignoring case. The role
 * JSON comes from the per-user "roleString" key, else from `ToolString`, else from the value
 * cached by an earlier call. "1", or no value at all, grants nothing.
 */
package cn.dradafen.base.utils;

import cn.dradafen.base.app.MyApplication;

import java.util.ArrayList;

public class ToolPermisstionsUtils {
	private static final ToolPermisstionsUtils INSTANCE = new ToolPermisstionsUtils();
	private String roleString;

	public static ToolPermisstionsUtils getInstance() {
		return INSTANCE;
	}

	public boolean getPermissions(String per){
		if (MyApplication.getInstance().getPermisstionsUtils() == null){
			MyApplication.getInstance().setPermisstionsUtils();
		}
		String roleStr = ToolFile.getString(ToolFile.getString("sp_user_name")+"roleString",null);
		if (roleStr == null) roleStr = ToolString.getInstance().rolestring();
		// Only a non-null value replaces the cache, so a later call with both sources empty reuses
		// the last roles.
		if (roleStr != null) roleString = roleStr;

		if (roleString == null) roleString = "1";
		if (roleString.equals("1")) return false;

		ArrayList<String> resultStr=ToolGson.getInstance().jsonToBean(roleString,ArrayList.class);
		if (resultStr != null) {
			for (int i = 0; i < resultStr.size(); i++) {
				String data = resultStr.get(i);
				data = data.toLowerCase();
				if (per.toLowerCase().equals(data)){
					return true;
				}
			}
		}
		return false;
	}
}
