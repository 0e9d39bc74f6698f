# popSort: the sort choice over the index (tag "nozol" = order of revelation, any other = mushaf order).
nozol|Label||popsort|tag=nozol|text=ترتیب نزول|left=180|top=56|width=170|height=44|textsize=15|color=#FFFFFFFF|textcolor=#FF263238|gravity=center
sureh|Label||popsort|tag=sureh|text=ترتیب مصحف|left=180|top=100|width=170|height=44|textsize=15|color=#FFFFFFFF|textcolor=#FF263238|gravity=center
