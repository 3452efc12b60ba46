package nz.co.dravonia.app.infrastructure.models.domain;


import nz.co.dravonia.app.infrastructure.models.CeloNotification;
import nz.co.dravonia.app.infrastructure.models.response.NotificationResponseModel;

public final class NotificationDomainMapperKt {
    public static final CeloNotification toDomainModel(NotificationResponseModel notificationResponseModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationResponseModel, "<this>");
        // The message is passed straight to the mapper with no null check here, unlike optional
        // fields elsewhere. All values go to CeloNotification by position, so this order must
        // match its constructor.
        CeloNotification celoNotification = new CeloNotification(notificationResponseModel.getType(), notificationResponseModel.getMessageId(), notificationResponseModel.getConversationId(), notificationResponseModel.getUid(), notificationResponseModel.getTitle(), notificationResponseModel.getText(), notificationResponseModel.getConversationDescription(), notificationResponseModel.getUserId(), MessageDomainMapperKt.toDomainModel(notificationResponseModel.getMessage()), notificationResponseModel.isSilent());
        return celoNotification;
    }
}
