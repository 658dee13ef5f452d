/*
 * Reads a last-known device location, trying the network provider first and GPS only when that
 * gave nothing. getLocation keeps the context and the found location on the instance. It also
 * copies the coordinates into static fields shared by every instance, so a later lookup that finds
 * nothing leaves the earlier coordinates in place. On API 23 or later with neither location
 * permission granted, it reports through the banner listener reached via the callback and reads no
 * location.
 */
package ad.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;
import androidx.core.content.ContextCompat;

import ads.banner.BannerView;
import ads.banner.ViewBridge;

public class LocationHelper {
	
	public Context context;
	public LocationManager locationManager;
	public Location lastLocation;
	public LocationHelper(){ }
	/**
	 * Shared by all instances and written only when a provider returns a non-null location, so it
	 * stays 0.0 until the first successful lookup.
	 */
	public static double latitude; 
	public static double longitude;
	
	/**
	 * Returns null when permission is missing, when both providers are disabled, or on any
	 * exception; otherwise returns lastLocation, which may still be null. lastLocation is not
	 * cleared on entry, so with the network provider disabled a value left from an earlier call
	 * skips the GPS lookup and is returned again.
	 */
	public Location getLocation(Context context,LocationCallback callback) {
		
		try {
			this.context = context;
			if (Build.VERSION.SDK_INT >= 23) {	//SDK버전이 23 이상이면
					if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					// The callback must be a ViewBridge at this point; any other implementation
					// makes the cast throw, which the catch below turns into a null return.
					ViewBridge bridge = (ViewBridge) callback;
					Log.v("MZ_", "admanview onpermissionsetting");
					BannerView view = bridge.view;
					view.listener.onPermissionSetting(view, view.adData.adName); // Permission 확인
					return null;
				}
			}
			//위치 요청
			locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
			boolean gpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);	//GPS 가능한 상태
			boolean networkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);	//Network 가능한 상태
			
			if(!gpsLocation && !networkLocation){ //gps와 network 둘다 가능한 상태가 아니면
				return null;
			}else {
				if(networkLocation){	//네트워크 위치 정보가 가능한 상태
					if(locationManager != null){ //위치 객체를 갖고 있으면
						lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if(lastLocation != null){ //마지막 위치를 담는 객체가 있으면
							latitude = lastLocation.getLatitude(); //위도값 저장
							longitude = lastLocation.getLongitude();	//경도값 저장
						}
					}
				}
				// GPS is read only when the network step left lastLocation null, so a network fix
				// always wins over a GPS fix.
				if(gpsLocation){ //GPS를 이용해서 지역정보 가능 상태면
					if(lastLocation == null){ //마지막 위치 정보가 없으면
						if(locationManager != null){ //위치 객체가 있으면
							lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if(lastLocation != null){
								latitude = lastLocation.getLatitude();
								longitude = lastLocation.getLongitude();
							}
						}
					}
				}
			}
		}catch(Exception e){
			// Only formats the trace; the caller sees the failure solely as the null return.
			Log.getStackTraceString(e);
			return null;
		}
		return lastLocation;
	}
	
	/**
	 * 퍼미션 확인.
	 */
	public void checkLocationPermission()
	{
		if(context != null) {
			if (Build.VERSION.SDK_INT >= 23)
			{
				if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				{
					return;
				}
			}
		}
	}
	
	/**
	 * Has no methods; getLocation relies on the passed object being a ViewBridge when permission
	 * is missing.
	 */
	public interface LocationCallback {
	}
}
