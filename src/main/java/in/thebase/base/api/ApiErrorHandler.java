/*
 * Turns failed API calls into an error body plus UI events. handleError(Throwable) sends Retrofit
 * failures and old-API exceptions to their own overloads and only logs anything else, returning
 * null. An HTTP error body is parsed first as ResponseError and, if that throws IOException, as
 * ResponseError1; the parsed flags then pick at most one event, such as a maintenance URL, cart
 * update, sign-in state, web URL or toast. MaintenanceGate is checked so a maintenance URL is not
 * posted while maintenance is already showing.
 */
package in.thebase.base.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import config.EnvironmentConfig;

import in.thebase.base.api.exceptions.BaseExceptionOldApi;
import in.thebase.base.contents_external.retrofit.RetrofitException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.deeplink.AppLog;
import app.deeplink.EventBusHelper;
import app.deeplink.MaintenanceGate;

import base.util.eventbus.PlainEventN;
import base.util.eventbus.SharedFlowEvent;

public class ApiErrorHandler {

    @NonNull
    private final MaintenanceGate isShowMaintenanceRepository;

    @NonNull
    private final List<String> NOT_SHOW_TOAST_URLS;

    /**
     * HTTP status that, in the ResponseError1 fallback, counts as maintenance even when the body
     * status does not say so.
     */
    private final static int STATUS_CODE_MAINTENANCE = 307;

    public ApiErrorHandler(@NonNull final EnvironmentConfig baseBuildConfig,
                           @NonNull final MaintenanceGate isShowMaintenanceRepository) {
        this.isShowMaintenanceRepository = isShowMaintenanceRepository;

        // Single-entry list built from the client id; List.contains compares strings exactly, so
        // only a request whose URL equals this string skips the toast, and the other events still
        // apply to it.
        this.NOT_SHOW_TOAST_URLS = Arrays.asList(baseBuildConfig.getClientId() + "/v2/user_coupons/stock");
    }

    @Nullable
    public ResponseErrorBase handleError(@NonNull final Throwable t) {
        if (t instanceof RetrofitException) {
            return handleError(((RetrofitException) t));
        }
        if (t instanceof BaseExceptionOldApi) {
            return handleError(((BaseExceptionOldApi) t));
        }

        AppLog.logErrorWithMessage(t, "API handle Error");
        return null;
    }

    @Nullable
    public ResponseErrorBase handleError(@NonNull final RetrofitException error) {
        AppLog.logDebug("handleError URL: " + error.getUrl());
        switch (error.getKind()) {
            case HTTP: {
                try {
                    // getErrorBody can throw IOException or JsonSyntaxException. The IOException
                    // path retries with the ResponseError1 shape, while a syntax error is only
                    // logged and falls through to return null.
                    ResponseError responseError = error.getErrorBody(ResponseError.class);
                    final ErrorResponse errorResponse = responseError.getError();
                    if (errorResponse != null) {
                        // Order matters: maintenance with a URL wins, then invalid user, then the
                        // pay-id check, then any URL, then the toast. A maintenance error seen
                        // while maintenance is already showing drops to the later checks and, if
                        // it has a URL, posts WebUrlEvent instead.
                        if (errorResponse.isMaintenance() && !TextUtils.isEmpty(errorResponse.url) && !isShowMaintenanceRepository.isShowingMaintenance()) {
                            EventBusHelper.postEvent(new EventBusHelper.UrlEvent(errorResponse.url));
                        } else if (errorResponse.isInvalidUser()) {
                            EventBusHelper.postEvent(new EventBusHelper.CartUpdateEvent());
                        } else if (errorResponse.isNotFoundPayId()) {
                            EventBusHelper.postEvent(new EventBusHelper.SignInStateEvent(false));
                        } else if (!TextUtils.isEmpty(errorResponse.url)) {
                            EventBusHelper.postEvent(new EventBusHelper.WebUrlEvent(errorResponse.url));
                        } else if (!TextUtils.isEmpty(errorResponse.getUserMessage()) && !NOT_SHOW_TOAST_URLS.contains(error.getUrl())) {
                            EventBusHelper.postEvent(new EventBusHelper.ToastEvent(errorResponse.getUserMessage()));
                        }
                    }

                    // The parsed body is returned even when getError() is null or no event was
                    // posted.
                    return responseError;
                } catch (IOException e) {
                    AppLog.logError(e);
                    try {
                        ResponseError1 responseError = error.getErrorBody(ResponseError1.class);
                        if (responseError.getMaintenance() != null && responseError.getMaintenance().getMaintenanceUrl() != null
                                && !isShowMaintenanceRepository.isShowingMaintenance()) {
                            // Example: a 307 response with a maintenance URL posts UrlEvent
                            // whatever the status says, while a 500 response posts only if
                            // isMaintenance() is true.
                            if (STATUS_CODE_MAINTENANCE == error.getResponse().code() || responseError.isMaintenance()) {
                                EventBusHelper.postEvent(new EventBusHelper.UrlEvent(responseError.getMaintenance().getMaintenanceUrl()));
                            }
                        }
                        return responseError;
                    } catch (IOException e1) {
                        AppLog.logError(e1);
                    }
                } catch (JsonSyntaxException e) {
                    AppLog.logError(e);
                }

                break;
            }
            case NETWORK: {
                // Network failures close the current screen, emit a PlainEventN on the shared flow
                // and return null.
                EventBusHelper.postEvent(new EventBusHelper.CloseEvent());
                SharedFlowEvent.sendByJava(new PlainEventN());
                AppLog.logDebug("%s : %s", error.getMessage(), error.getUrl());
                break;
            }
            case UNEXPECTED:
            default: {
                AppLog.logErrorWithMessage(error, "unknown error type : %s , url: %s", error.getKind(), error.getUrl());
                break;
            }
        }
        return null;
    }

    @Nullable
    private ResponseErrorBase handleError(@NonNull final BaseExceptionOldApi e) {
        // Only MAINTENANCE with a non-null response gives a result, converted by
        // ResponseError1.create; the URL event is posted only when the URL is non-null.
        switch (e.getKind()) {
            case MAINTENANCE:
                final ResponseBase1 responseMaintenance = e.getResponse();
                if (responseMaintenance != null) {
                    if (responseMaintenance.getUrl() != null) {
                        EventBusHelper.postEvent(new EventBusHelper.UrlEvent(responseMaintenance.getUrl()));
                    }
                    return ResponseError1.create(responseMaintenance);
                }
                break;
            case UNSUPPORTED_VERSION:
            case UNEXPECTED:
            default:
                break;
        }

        return null;
    }
}
