# typeListView: list or grid for the index (tag "list" = listbooks, any other = listbookgrid).
typelist|Label||popupmenutypelv|tag=list|text=نمایش فهرستی|left=180|top=56|width=170|height=44|textsize=15|color=#FFFFFFFF|textcolor=#FF263238|gravity=center
typegrid|Label||popupmenutypelv|tag=grid|text=نمایش جدولی|left=180|top=100|width=170|height=44|textsize=15|color=#FFFFFFFF|textcolor=#FF263238|gravity=center
