package com.ixsafen.android.sdk.capture.ui.restricteddocument

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.databinding.IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding

internal class DocumentTypeAdapter(
    private val onDocumentClick: (DocumentType) -> Unit,
    private val itemFactory: DocumentTypeItemFactory = DocumentTypeItemFactoryImpl()
) : ListAdapter<DocumentType, DocumentTypeAdapter.DocumentTypeViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTypeViewHolder {
        val binding = IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DocumentTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
        // A fresh DocumentTypeItem is built from the factory on every bind, not cached per
        // position.
        holder.bind(itemFactory.getFor(getItem(position)), onDocumentClick)
    }

    class DiffCallback : DiffUtil.ItemCallback<DocumentType>() {
        /**
         * Called to check whether two objects represent the same item or not.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         */
        override fun areItemsTheSame(oldItem: DocumentType, newItem: DocumentType): Boolean {
            // Rows are matched by document id, so two entries sharing an id count as the same row.
            return oldItem.id == newItem.id
        }

        /**
         * Called to check whether two items have the same data or not.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items contents are the same or false if they are different.
         */
        override fun areContentsTheSame(oldItem: DocumentType, newItem: DocumentType): Boolean {
            // Reference equality: an equal but newly created DocumentType counts as changed and
            // gets rebound.
            return oldItem === newItem
        }
    }

    class DocumentTypeViewHolder(binding: IxsafenItemRestrictedDocumentSelectionDocumentTypeBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val icon: ImageView = binding.ivDocumentIcon
        private val title: TextView = binding.tvDocumentType
        private val subtitle: TextView = binding.tvDescription
        fun bind(item: DocumentTypeItem, onDocumentClick: (DocumentType) -> Unit) {
            icon.setImageResource(item.iconRes)
            // A titleId of 0 means no string resource, so the raw document id is shown instead.
            title.setText(if ((item.titleId != 0)) itemView.context.getString(item.titleId) else item.documentType.id)
            // Without a subtitle resource the text is cleared, so a recycled view keeps no old
            // description.
            subtitle.setText(if ((item.subtitleId != 0)) itemView.context.getString(item.subtitleId) else "")
            // Replaced on every bind, so a recycled view reports its current item.
            itemView.setOnClickListener { onDocumentClick(item.documentType) }
        }
    }
}
