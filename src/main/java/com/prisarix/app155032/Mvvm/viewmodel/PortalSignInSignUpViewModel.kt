/*
 * Runs the portal account flows through AmsServices and publishes the results as LiveData for a
 * screen to observe: email sign-in, a check-style sign-in, email sign-up, Facebook and Google
 * sign-up, and password reset. Each public method only forwards its arguments to a private fetch
 * method. That method builds a request model, sets loading to true, subscribes to a Single on a
 * new thread and handles the reply on the main thread. All subscriptions share one
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.prisarix.app155032.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignInModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.prisarix.app155032.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class PortalSignInSignUpViewModel : ViewModel() {
    /**
     * Shared result for every call that returns SignUpResponse: email sign-in, Google sign-in,
     * email sign-up, Facebook sign-up and Google sign-up. The latest successful reply overwrites
     * the previous one, so the value alone does not show which call produced it.
     */
    val storeDataModel = MutableLiveData<SignUpResponse>()
    /**
     * Filled only by checkFetchSignInData, that is by signInData with any type other than "1".
     */
    val checkstoreDataModel = MutableLiveData<CheckSignUpResponse>()
    /**
     * Filled only by the forgotten-password request.
     */
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    /**
     * Holds every request started by this instance so onCleared can dispose them together; each
     * fetch adds one subscription, and finished ones are not removed.
     */
    private val disposable = CompositeDisposable()
    /**
     * Each ViewModel instance creates its own service object.
     */
    private val spellService = AmsServices()
    /**
     * Goes true as soon as a request starts and false in its onSuccess or onError. With several
     * requests in flight, the first to finish turns it false while the others are still running.
     */
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    fun signInData(_email: String, _password: String, _user_ip: String, type: String) {
        // The comparison is exact: "1" uses the regular sign-in endpoint and storeDataModel, while
        // anything else, including "" or "01", goes to the check endpoint and checkstoreDataModel.
        if (type.equals("1")) {
            fetchSignInData(_email, _password, _user_ip)
        } else {
            checkFetchSignInData(_email, _password, _user_ip)
        }
    }

    /**
     * Sends the same RequestSignInModel through the same endpoint as signInData with type "1", so
     * the reply also lands in storeDataModel.
     */
    fun signInGoogle(_email: String, _password: String, _user_ip: String) {

            fetchSignInData(_email, _password, _user_ip)

    }

    /**
     * Starts email sign-up; the arguments pass unchanged, in the same order, into
     * RequestSignUpModel.
     */
    fun defaultData(name: String, email: String, owner: String, password: String, user_ip:String, user_country:String) {
        fetchSignupData(name, email, owner, password, user_ip, user_country )
    }

    fun faceBookSignUp(
        email: String,
        image: String,
        name: String,
        id: String,
        fb_access_token: String,
        user_ip:String, user_country:String) {
        // The IP is passed here before the access token. fetchFacebookSignupData then builds its
        // model with the token before the IP, which is the order the constructor receives them.
        fetchFacebookSignupData(email, image, name, id, user_ip, fb_access_token, user_country)

    }

    /**
     * The arguments keep their order through fetchGoogleSignupData into
     * RequestPortalGoogleSignUpModel.
     */
    fun googleSignUp(name: String, imageUrl:String, user_ip: String, email: String, googleId:String, access_token:String,
        id:String) {
                    fetchGoogleSignupData(name, imageUrl, user_ip, email, googleId, access_token,id)
    }

    fun forgetPassword(_email: String) {
        fetchForgetPasswordData(_email)
    }



    private fun fetchGoogleSignupData(name: String, imageUrl:String, user_ip: String, email: String, googleId:String, access_token:String,
        id:String)   {
        val model = RequestPortalGoogleSignUpModel(name, imageUrl, user_ip, email, googleId, access_token, id)
        // LiveData.value has to be assigned on the main thread, so this method, like every fetch
        // method here, must be called from the main thread.
        loading.value = true
        disposable.addAll(
            spellService.portalGoogleSignUp(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                    override fun onSuccess(value: SignUpResponse) {
                        // If an assignment or the log call throws, the exception is only logged.
                        // loading stays true if the throw happens before it is reset.
                        try {
                            storeDataModel.value = value
                            loading.value = false
                            Log.e("check", storeDataModel.toString())
                        } catch (e: Exception) {
                            Log.e("check", e.toString())
                        }
                    }

                    // On failure only loading changes. storeDataModel keeps its previous value, so
                    // observers of the data see nothing new.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks", e.toString())
                    }
                })
        )
    }
    private fun fetchFacebookSignupData(
        email: String,
        image: String,
        name: String,
        id: String,
        ip: String,
        fbAccessToken: String,
        user_country:String
    ) {
        val model = RequestPortalFaceBookSignUpModel(email, image, name, id, fbAccessToken, ip, user_country)
        loading.value = true
        disposable.addAll(
            spellService.portalFaceBookSignUp(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                    override fun onSuccess(value: SignUpResponse) {
                        try {
                            storeDataModel.value = value
                            loading.value = false
                            Log.e("check", storeDataModel.toString())
                        } catch (e: Exception) {
                            Log.e("check", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks", e.toString())
                    }
                })
        )
    }

    /**
     * Regular sign-in; the reply goes to storeDataModel, the same LiveData that the sign-up calls
     * write.
     */
    private fun fetchSignInData(
        _email: String,
        _password: String,
        _user_ip: String
    ) {
        val model = RequestSignInModel(_email, _password, _user_ip)
        loading.value = true
        disposable.addAll(
            spellService.portalSignIn(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                    override fun onSuccess(value: SignUpResponse) {
                        try {
                            storeDataModel.value = value
                            loading.value = false
                            Log.e("PortalSignApi", "hit")
                        } catch (e: Exception) {
                            Log.e("PortalSignApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("PortalSignApiFail", e.toString())
                    }
                })
        )
    }
    /**
     * Sends the same RequestSignInModel as fetchSignInData, but to checkportalSignIn, which
     * answers with a CheckSignUpResponse.
     */
    private fun checkFetchSignInData(
        _email: String,
        _password: String,
        _user_ip: String
    ) {
        val model = RequestSignInModel(_email, _password, _user_ip)
        loading.value = true
        disposable.addAll(
            spellService.checkportalSignIn(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CheckSignUpResponse>() {
                    override fun onSuccess(value: CheckSignUpResponse) {
                        try {
                            checkstoreDataModel.value = value
                            loading.value = false
                            Log.e("PortalSignApi", "hit")
                        } catch (e: Exception) {
                            Log.e("PortalSignApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Only loading changes on failure; checkstoreDataModel keeps its earlier
                        // value.
                        loading.value = false
                        Log.e("PortalSignApiFail", e.toString())
                    }
                })
        )
    }
    /**
     * Email sign-up; success writes storeDataModel, the same LiveData that sign-in uses.
     */
    private fun fetchSignupData(name: String, email: String, owner: String, password: String, user_ip:String, user_country:String) {
        val model = RequestSignUpModel( name,  email,  owner, password, user_ip, user_country)
        loading.value = true
        disposable.addAll(
            spellService.portalSignUp(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<SignUpResponse>() {
                    override fun onSuccess(value: SignUpResponse) {
                        try {
                            storeDataModel.value = value
                            loading.value = false
                            Log.e("PortalSignUpApi", "hit")
                        } catch (e: Exception) {
                            Log.e("PortalSignUpApi", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("PortalSignUpApi", e.toString())

                    }
                })
        )
    }
    /**
     * Password reset needs only the email address; success goes to forgetPasswordDataModel.
     */
    private fun fetchForgetPasswordData(_email: String) {
        val model = RequestPortalForgetPasswordModel(_email)
        loading.value = true
        disposable.addAll(
            spellService.portalForgetPassword(model)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PortalForgetPasswordResponse>() {
                    override fun onSuccess(value: PortalForgetPasswordResponse) {
                        try {
                            forgetPasswordDataModel.value = value
                            loading.value = false
                            Log.e("check", storeDataModel.toString())
                        } catch (e: Exception) {
                            Log.e("check", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("checks", e.toString())
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request, so no callback writes LiveData after the ViewModel
        // is gone; the container itself stays usable.
        disposable.clear()
    }
}
