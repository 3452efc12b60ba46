package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.Workspace

/** One row of the workspace picker (WorkSpaceSelectionScreen): a workspace the user manages. */
typealias TeamLoad = Workspace
